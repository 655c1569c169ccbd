/*
 * Keeps one process-wide ApiService client: getInstance, static or through Companion, builds it on
 * the first call and returns the cached object after that. createClient picks the base URL, wires
 * an OkHttp client that follows redirects and runs GzipInterceptor with the app's package name,
 * adds Gson conversion, and stores the new client in the public instance field.
 */
package app.network;

import android.app.Application;

import app.common.Identifiable;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
	
	public static ApiClient instance;
	public static final Companion Companion = new Companion();
	/** The setting (a system property) holding the subscription server's base URL. */
	public static final String SUBSCRIPTION_URL_SETTING = "wallpaper.subscription.url";
	public final ApiService apiService;
	
	public static ApiClient getInstance(Application app) {
		return Companion.getInstance(app);
	}

	public ApiClient(ApiService apiService) {
		this.apiService = apiService;
	}
	
	public static final class Companion {
		private Companion() {
		}
		
		/**
		 * Both methods lock the one Companion object, so racing first calls build a single client.
		 */
		public final synchronized ApiClient getInstance(Application app) {
			if (ApiClient.instance == null) {
				this.createClient(app);
			}
			return ApiClient.instance;
		}
		
		/**
		 * Each call replaces the cached instance, even when one already exists.
		 */
		public final synchronized ApiClient createClient(Application app) {
			// An application that provides its own base URL overrides the default backend
			String baseUrl = app instanceof Identifiable
					? ((Identifiable) app).getId()
					: System.getProperty(SUBSCRIPTION_URL_SETTING, "http://127.0.0.1:8081/iap-subcription/rest/");
			// Retrofit requires the base URL to end in a slash, as the default does.
			ApiService apiService = new Retrofit.Builder()
					.client(
							new OkHttpClient.Builder()
									.followRedirects(true)
									.followSslRedirects(true)
									.addInterceptor(new GzipInterceptor(app.getPackageName()))
									.build()
					).baseUrl(baseUrl)
					.addConverterFactory(GsonConverterFactory.create())
					.build().create(ApiService.class);
			ApiClient client = new ApiClient(apiService);
			ApiClient.instance = client;
			return client;
		}
	}
}
