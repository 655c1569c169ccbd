/*
 * Manages Google Play subscriptions. It connects a BillingClient at construction, receives
 * purchase results through onPurchasesUpdated, and sends the matching purchase to the backend
 * through verifySubscription. Subscription rows are held in remoteSubscriptions and written to the
 * BillingDatabase from the IO scope. LiveData fields (subscribed, signedInAccount, events) carry
 * state to the UI. A purchase is handled only if pendingPurchaseToken was set before Play's
 * callback arrives.
 */
package app.billing

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.util.isZero
import app.common.DeviceNames
import app.common.Identifiable
import app.common.SingleLiveEvent
import app.billing.model.ApiResult
import app.billing.model.RegisterSubsRequest
import app.billing.model.ResultStatus
import app.billing.model.SubscriptionStatus
import app.network.ApiClient
import app.network.registerSubscription
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.tp.inappbilling.room.BillingDatabase
import com.tp.inappbilling.ui.IAPActivity
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 基于 Google Play 的订阅与账号管理。
 */
class BillingManager(@JvmField val app: Application, val appId: String, @JvmField val appName: String) : PurchasesUpdatedListener {

  /**
   * Purchase handling and every database write run in this scope on IO threads, so LiveData
   * updates from here use postValue or switch to Dispatchers.Main first.
   */
  val scope = CoroutineScope(Dispatchers.IO + CoroutineName("BillingInApp"))

  lateinit var billingClient: BillingClient
  /**
   * Compared against purchase.skus[0], so it holds a product id rather than a Play purchase token.
   * onPurchasesUpdated ignores results while it is null and clears it after one handling.
   */
  @JvmField
  var pendingPurchaseToken: String? = null
  @JvmField
  var listener: BillingListener? = null
  /**
   * Cleared whenever a non-null account is set. While it is non-empty and no account is signed in,
   * showPaywall starts login instead of the paywall.
   */
  var pendingAccountId: String? = null //pending login identity

  // 订阅详细信息缓存
  val skuDetailsMap = MutableLiveData<HashMap<String, SkuDetails>>()
  val subscribed = MutableLiveData<Boolean>()
  val purchasedSkus = MutableLiveData<List<String>>()
  /**
   * Rows whose sku matches a new purchase are flagged isLocalPurchase. mergeSubscription keeps
   * only flagged rows besides the backend's row.
   */
  internal var remoteSubscriptions = mutableListOf<SubscriptionStatus>()
  private val billingReady = MutableLiveData<Boolean>(false)

  // Repository 用于同步后端状态
  internal var repository: ApiClient = ApiClient.getInstance(app)

  val events = SingleLiveEvent<LoginState>()
  var selectedPlan: IAPActivity.BillingPeriod = IAPActivity.BillingPeriod.MONTHLY

  init {
    Timber.treeCount()
  }

  val signedInAccount = MutableLiveData<GoogleSignInAccount>()

  init {
    // setSignedInAccount assigns LiveData.value, so the constructor must run on the main thread.
    setSignedInAccount(GoogleSignIn.getLastSignedInAccount(app))
    // Connects to the store; BillingConnectionListener queries the plans once it is set up.
    billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
    billingClient.startConnection(BillingConnectionListener(this))
    // Keeps the subscribed state in step with the stored subscriptions.
    scope.launch { DatabaseListener(this@BillingManager)() }
  }


  /**
   * 处理从 Google Play 支付回调返回的 Purchase Token
   *
   * 逻辑流程：
   * 1. 验证支付结果 (OK) 并匹配具体的 SKU
   * 2. 将验证有效性的 Token 发送至后端服务器进行二次校验
   * 3. 根据后端返回结果更新本地订阅状态
   */
  private suspend fun handlePurchaseToken(pendingToken: String, result: BillingResult, list: List<Purchase>?) {
    // When result.isZero is false or the list is null, the listener gets code -1 on the main
    // thread and nothing is stored.
    if (!result.isZero || list == null) {
      // 购买失败或用户取消
      withContext(Dispatchers.Main) {
        listener?.onError(-1, "Purchase failed")
      }
      return
    }

    // 查找对应 SKU 且尚未确认的购买
    val purchase = list.firstOrNull { purchase: Purchase ->
      val token = purchase.skus[0]
      // Takes the first purchase whose first sku equals the pending id and that Play has not yet
      // acknowledged.
      token == pendingToken && !purchase.isAcknowledged
    }

    val success = purchase != null
    if (success) {
      Timber.d("PurchaseToken ${purchase!!.purchaseToken}")

      // 更新本地内存中的订阅状态
      var changed = false
      // For example, with rows A and B and a purchase of B, A becomes non-local and B becomes
      // local with the purchase's token. Only rows whose flag flips count as changed, so a row
      // already marked local keeps its old token.
      remoteSubscriptions.forEach { it ->
        var purchaseToken = it.purchaseToken
        val isLocal = if (it.sku == purchase.skus[0]) {
          purchaseToken = purchase.purchaseToken
          true
        } else {
          false
        }

        if (it.isLocalPurchase != isLocal) {
          it.isLocalPurchase = isLocal
          it.purchaseToken = purchaseToken
          changed = true
        }
      }

      // 持久化到本地数据库
      if (changed) {
        // The database write is launched separately and not awaited, so verification can start
        // before it finishes.
        scope.launch {
          getDatabase().billingDao().replaceAll(remoteSubscriptions)
        }
      }

      // 向服务端请求授权/注册订阅
      val apiResult = withContext(Dispatchers.IO) {
        verifySubscription(purchase.skus[0], purchase.purchaseToken)
      }
      if (apiResult.status != ResultStatus.SUCCESS) {
        if (apiResult.status == ResultStatus.ERROR) {
          Timber.d("Login failed code ${apiResult.code} ${apiResult.message}")
          // For error codes 521 and 513, all stored subscriptions are deleted and a Loading login
          // state is posted. Other errors are only logged.
          if (apiResult.code == 521 || apiResult.code == 513) {
            clearUserSubscription()
            events.postValue(LoginState.Loading())
          }
        }
      } else {
        // 授权成功后更新状态
        val data = apiResult.data!!
        mergeSubscription(data)

        // 在主线程更新订阅状态
        withContext(Dispatchers.Main) {
          // Uses value rather than postValue because this block runs on Main, so observers see the
          // change before the toast runs.
          subscribed.value = true
          // The paywall's listener closes it, and the user is told the subscription is active.
          PendingSkuSuccessToast(this@BillingManager, null).invokeSuspend(Unit)
        }

        // Done is posted only when no Google account is signed in.
        if (signedInAccount.value == null) {
          events.postValue(LoginState.Done())
        }
      }
    } else {
      withContext(Dispatchers.Main) {
        listener?.onError(-1, "Purchase not found")
      }
    }

  }

  override fun onPurchasesUpdated(p0: BillingResult, purchases: MutableList<Purchase>?) {
    scope.launch {
      if (pendingPurchaseToken != null) {
        handlePurchaseToken(pendingPurchaseToken!!, p0, purchases)
        pendingPurchaseToken = null
      }
    }
  }


  internal suspend fun verifySubscription(sku: String, purchaseToken: String): ApiResult<SubscriptionStatus> {
    // Smart cast on Identifiable supplies the name. Otherwise an empty string is sent both as
    // appName and as the first argument to registerSubscription.
    val appPackage = if (app is Identifiable) {
      app.name
    } else {
      ""
    }
    val request = RegisterSubsRequest(
      appName = appPackage,
      appId = appId,
      mobileId = DeviceNames.getAndroidId(app.applicationContext),
      purchaseToken = purchaseToken,
      pkgName = app.packageName,
      productId = sku,
      account = GoogleSignIn.getLastSignedInAccount(app)?.email
    )
    return repository.registerSubscription(appPackage, request)
  }

  /** Listener for purchase updates. */
  interface BillingListener {
    fun onError(code: Int, message: String)
    fun onSubscriptionCleared()
  }

  /** Provides access to the singleton BillingDatabase instance. */
  fun getDatabase(): BillingDatabase = BillingDatabase.getInstance(app.applicationContext)

  /** The names the sign-in and subscription tasks use for the members above. */
  val db: BillingDatabase
    get() = getDatabase()
  /**
   * Aliases exposing repository and pendingAccountId under the names used by the sign-in and
   * subscription tasks.
   */
  internal val apiClient: ApiClient
    get() = repository
  internal var _pendingAccountId: String?
    get() = pendingAccountId
    set(value) {
      pendingAccountId = value
    }

  /**
   * 当登录状态发生变化时调用
   */
  fun onAccountChanged(account: GoogleSignInAccount?) {
    // Same effect as setSignedInAccount; must be called on the main thread.
    signedInAccount.value = account
    if (account != null) {
      pendingAccountId = null
    }
  }

  fun refreshBillingState() {
    // Flips billingReady to true once, and only after subscribed has received a value and the
    // client reports ready.
    if (billingReady.value != true && subscribed.value != null) {
      if (billingClient.isReady) {
        billingReady.value = true
      }
    }
  }

  /**
   * 检查并弹出计费界面（根据登录和订阅状态）
   */
  fun showPaywall(startActivity: Context, @StringRes wallOrRingtoneRes: Int) : Boolean {
    // Returns false without doing anything if the client is not ready or the user is already
    // subscribed.
    if (isBillingClientReady() && !isSubscribed()) {
      // For example, with no signed-in account and pendingAccountId "x", it posts EmailState("x")
      // and returns false. With an account, or no pending id, it launches IAPActivity with the
      // extras "appId" and "type" and returns true.
      if (signedInAccount.value != null || pendingAccountId.isNullOrEmpty()) {
        // 打开订阅界面
        val message = startActivity.getString(wallOrRingtoneRes)
        val intent = Intent(startActivity, IAPActivity::class.java)
        intent.putExtra("appId",appId)
        intent.putExtra("type", message)
        startActivity.startActivity(intent)
        return true

      } else {
        events.value = LoginState.EmailState(pendingAccountId!!) // 触发登录流程
      }
    }
    return false
  }

  /**
   * 合并订阅状态并同步到数据库
   */
  fun mergeSubscription(remoteSubscription: SubscriptionStatus) {
    // The backend row comes first, followed by locally purchased rows of other skus. For example,
    // backend row B and local rows A and B give [B, A]. remoteSubscriptions itself is not changed
    // here.
    val rows = ArrayList<SubscriptionStatus>()
    rows.add(remoteSubscription)


    remoteSubscriptions.forEach { it ->
      if (it.isLocalPurchase && remoteSubscription.sku != it.sku)
        rows.add(it)
    }

    scope.launch {
      getDatabase().billingDao().replaceAll(rows)
    }

  }

  /** 清除本地保存的所有订阅 */
  fun clearUserSubscription() {
    // Deletion is asynchronous; callers that post events right after it may run before the rows
    // are gone.
    scope.launch {
      getDatabase().billingDao().deleteAll()
    }
  }

  /**
   * A null value counts as not subscribed.
   */
  fun isSubscribed() = subscribed.value == true

  fun isBillingClientReady(): Boolean {
    // isInitialized guards the lateinit field before isReady is read.
    val ready = this::billingClient.isInitialized && billingClient.isReady
    return ready
  }

  fun setSignedInAccount(account: GoogleSignInAccount?) {
    signedInAccount.value = account
    if (account != null) {
      pendingAccountId = null
    }
  }

  companion object {

    @JvmField
    var instance: BillingManager? = null
  }
}
