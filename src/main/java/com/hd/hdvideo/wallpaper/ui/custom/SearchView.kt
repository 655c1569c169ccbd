/*
 * Draws a rounded search box that layers an editable field and a read-only label over the same
 * area, with a search icon at the start and a clear button at the end. setShowKeyboard(true)
 * reveals the editor, focuses it and asks for the soft keyboard, while setShowKeyboard(false)
 * shows the label with the trimmed text and hides the keyboard. setText and setEditText remove the
 * shared textWatcher before writing and add it back afterwards, so text set in code does not reach
 * the watcher. Clearing posts an empty string to textChanged, and detaching cancels
 * pendingRunnable and drops the textChanged and onSearch callbacks.
 */
package com.hd.hdvideo.wallpaper.ui.custom

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import android.graphics.Typeface
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData

import app.player.EditorActionHandler
import app.player.SearchClickListener
import app.player.TextSyncTask
import app.ui.bindingadapter.dpToPx
import app.ui.bindingadapter.dpToPxFloat
import app.ui.bindingadapter.setViewInvisibleIf
import app.ui.bindingadapter.setViewVisibleOrGone as setViewGoneIf

import com.hd.hdvideo.wallpaper.R

class SearchView constructor(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs, 0) {


    /**
     * Written by setText. When edit mode ends and this is non-empty, it is written back into the
     * editor, replacing whatever was typed.
     */
    @JvmField
    var lastText: String? = null

    /** The text last synced to textChanged or searched for. */
    @JvmField
    var defaultText: String = ""
    /**
     * Applied to the editor only; the label copies the editor's color state list instead.
     */
    val textColor = Color.parseColor("#222222")
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val pendingRunnable: Runnable = TextSyncTask(this)
    @JvmField
    var editText: EditText
    private var textView: TextView
    private var searchIcon: ImageView
    @JvmField
    var clearButton: ImageButton

    /**
     * Nullable and set to null on detach, so every use goes through a safe call; postValue lets
     * the update be posted from any thread.
     */
    var textChanged: MutableLiveData<String>? = null
    /**
     * A single instance, so removeTextChangedListener detaches exactly the watcher that
     * addTextWatcher attached.
     */
    private val textWatcher = SearchTextWatcher(this)
    @JvmField
    var currentHashTags: String? = null
    @JvmField
    var minNumberOfSearchable = 1
    private var name: String = ""

    @JvmField
    var onSearch: ((String) -> Unit)? = null
    @JvmField
    var onClickEvent: (() -> kotlin.Unit)? = null

    fun setOnClickEvent(listener: (() -> kotlin.Unit)?) {
        onClickEvent = listener
    }

    fun getOnClickEvent(): (() -> kotlin.Unit)? = onClickEvent

    fun setCurrentHashTags(hashTags: String?) {
        currentHashTags = hashTags
    }

    fun getCurrentHashTags(): String? = currentHashTags


    /**
     * The order of the addView calls sets the drawing order: editor at the bottom, then label,
     * icon, and finally the clear button on top.
     */
    init {
        val parentParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val contextWrapper = ContextThemeWrapper(context, R.style.EditTextSearchViewStyle)
        editText = EditText(contextWrapper, null, 0)
        editText.setTextColor(textColor)
        editText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        editText.hint = context.getString(R.string.search_hint)
        // The 52dp start padding leaves room for the search icon; setShowKeyboard later switches
        // this start value between 16dp and 52dp but keeps the end padding.
        editText.setPadding(dpToPx(52f), 0, dpToPx(40f), 0)
        addView(editText, parentParams)

        val textViewContextWrapper = ContextThemeWrapper(context, R.style.TextViewSearchViewStyle)

        textView = TextView(textViewContextWrapper, null, 0)
        textView.hint = context.getString(R.string.search_hint)
        // Shares the editor's ColorStateList, so both layers draw in the same colors.
        textView.setTextColor(editText.textColors)
        textView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        textView.setPadding(dpToPx(52f), 0, dpToPx(40f), 0)
        addView(textView, parentParams)

        searchIcon = ImageView(context)
        val outValue = TypedValue()
        // The last argument resolves references, so outValue.resourceId holds a drawable that the
        // clear button later uses as its background.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground, outValue, true
        )
        searchIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        searchIcon.setPadding(dpToPx(8f), dpToPx(4f), 0, dpToPx(4f))
        searchIcon.setImageResource(R.drawable.ic_search_unselected)
        val iconLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        iconLayoutParams.topMargin = dpToPx(8f)
        iconLayoutParams.bottomMargin = dpToPx(8f)
        iconLayoutParams.gravity = Gravity.START
        addView(searchIcon, iconLayoutParams)

        clearButton = ImageButton(context)

        clearButton.setImageResource(R.drawable.ic_cancel)
        clearButton.setBackgroundResource(outValue.resourceId)
        val clearLayoutParams = FrameLayout.LayoutParams(
            dpToPx(36f), FrameLayout.LayoutParams.MATCH_PARENT
        )
        clearLayoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        clearLayoutParams.marginEnd = dpToPx(8f)
        addView(clearButton, clearLayoutParams)

        // Hidden at first; setText shows it only for a non-empty value.
        clearButton.setViewGoneIf(true)

        setRadius(dpToPxFloat(24f))
        cardElevation = 0f
        // ARGB color with an alpha of 0x1a (about 10%) over the same grey as the text.
        setCardBackgroundColor(Color.parseColor("#1a222222"))
        addTextWatcher(textWatcher)
        setOnClickListener(SearchClickListener(this))
        editText.setOnEditorActionListener(EditorActionHandler(this))
        // Starts gone, so the label is what the user sees until setShowKeyboard(true).
        editText.setViewGoneIf(true)
        clearButton.setOnClickListener {
            onClearClicked(this@SearchView, it)
        }

        // Reads android:text from XML; a missing value becomes "" through orEmpty, which leaves
        // the clear button hidden.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            val text = a.getString(0)
            setText(text.orEmpty())
            a.recycle()
        }
    }


    /**
     * Empties both layers without firing the watcher and pushes "" to any observer. lastText is
     * left unchanged, so leaving edit mode restores it.
     */
    private fun onClearClicked(searchView: SearchView, clearButton: View) {
        searchView.setEditText("")
        clearButton.setViewGoneIf(true)
        searchView.textChanged?.postValue("")
    }

    private fun setEditText(text: String?) {
        editText.removeTextChangedListener(textWatcher)
        editText.setText(text)
        textView.text = text
        addTextWatcher(textWatcher)
    }

    fun setShowKeyboard(isShow: Boolean) {
        if (isShow) {
            editText.isEnabled = true
            editText.setViewGoneIf(false)

            val editTextValue = editText.text?.toString().orEmpty()
            // The label stays visible only while the editor is empty.
            textView.setViewGoneIf(editTextValue.isNotEmpty())

            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()


            val imm = getInputMethod()
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            // Puts the cursor at the end of the existing text, e.g. at 4 for "cats".
            editText.setSelection(editTextValue.length)
        } else {
            textView.setViewGoneIf(false)
            // Takes the trimmed text, so "  cats " is shown as "cats".
            textView.text = getText()
            editText.isEnabled = false
            editText.setViewGoneIf(true)
            clearButton.setViewGoneIf(true)

            // A null or empty lastText leaves the editor contents as they are.
            if (lastText.isNullOrEmpty().not()) {
                setEditText(lastText)
            }

            val imm = getInputMethod()
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
            editText.clearFocus()
        }

        // Invisible rather than gone, so the icon keeps its place in the layout while editing.
        searchIcon.setViewInvisibleIf(isShow)

        // Only the start padding changes: 16dp in edit mode and 52dp otherwise. The end padding is
        // carried over from the current value.
        val right = editText.paddingRight
        val padding = dpToPx(if (isShow) 16f else 52f)
        editText.setPadding(padding, 0, right, 0)
        textView.setPadding(padding, 0, right, 0)
    }

    /**
     * Unlike setEditText, this also clears currentHashTags, records the value as lastText and
     * updates the clear button.
     */
    fun setText(value: String?) {
        editText.removeTextChangedListener(textWatcher)
        editText.setText(value)
        textView.text = value
        addTextWatcher(textWatcher)
        currentHashTags = null
        lastText = value
        clearButton.setViewGoneIf(value.isNullOrEmpty())
    }

    /**
     * looks up InputMethodManager
     * @return Instance InputMethodManager
     */
    private fun getInputMethod(): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * func add editText changed listener
     * @param textWatcher TextWatcher
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun getText(): String? {
        // Returns null when the editor has no text object; otherwise the trimmed string.
        return editText.text?.toString()?.trim()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before the callbacks are dropped, so a pending sync cannot run against a
        // detached view.
        handler.removeCallbacks(pendingRunnable)
        textChanged = null
        onSearch = null
        super.onDetachedFromWindow()
    }
}
