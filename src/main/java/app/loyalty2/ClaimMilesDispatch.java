/*
 * Builds and sends the claim-miles POST request once authentication hands it a value, acting as
 * the function object that ClaimMilesService passes to AuthManager.checkAuth. The request map
 * carries the URL held in the shared reference, the JSON body and the service's claim tag. When
 * the localized profileType equals OAUTH2, ignoring case, the invocation argument is also added as
 * the request headers. With a network connection the service becomes the listener for the reply;
 * without one the caller's callback gets false at once.
 */
package app.loyalty2;

import network.AppConfig;

import localization.Localization;

import kotlin.text.StringsKt;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;

import org.json.JSONObject;

import app.util.ContextUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ClaimMilesDispatch extends Lambda implements Function1 {
	final Ref.ObjectRef<String> urlRef;
	final JSONObject params;
	final ClaimMilesService service;
	final Function1<Boolean, Unit> callback;

	ClaimMilesDispatch(Ref.ObjectRef<String> urlRef, JSONObject params, ClaimMilesService service, Function1<? super Boolean,Unit> callback) {
		super(1);
		this.urlRef = urlRef;
		this.params = params;
		this.service = service;
		this.callback = (Function1<Boolean, Unit>) callback;
	}

	public final void sendRequest(Object it) {
		Intrinsics.checkNotNullParameter(it, "it");
		Map request = StringsKt.equals(Localization.getString("profileType"),"OAUTH2",true) ? MapsKt.mapOf(
				TuplesKt.to(AppConfig.RequestKey.URL, this.urlRef.element),
				TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
				TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
				TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, this.params),
				TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, it),
				TuplesKt.to(AppConfig.RequestKey.REQ_TAG, ClaimMilesService.getClaimTag(this.service))) : MapsKt.mapOf(
				TuplesKt.to(AppConfig.RequestKey.URL, this.urlRef.element),
				TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
				TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
				TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, this.params),
				TuplesKt.to(AppConfig.RequestKey.REQ_TAG, ClaimMilesService.getClaimTag(this.service)));

		// When offline nothing is sent, so the service's onResponse and onError never run for this
		// attempt and this false is the only report the caller gets.
		if (ContextUtils.isNetworkConnected(ClaimMilesService.getContext(this.service)))
			AppConfig.sendRequest(request, this.service);
		else
			this.callback.invoke(Boolean.FALSE);
	}

	@Override
	public Object invoke(Object it) {
		this.sendRequest(it);
		return Unit.INSTANCE;
	}
}
