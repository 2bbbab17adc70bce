/*
 * Sends the voucher-list request once authentication supplies its argument, as the function object
 * that VoucherService.confirm passes to AuthManager.checkAuth. The parameter map becomes the JSON
 * body and the service's tag marks the request. When the localized profileType equals OAUTH2,
 * ignoring case, the request uses GET and carries the invocation argument as headers; any other
 * profile uses POST without headers.
 */
package app.loyalty2;

import network.AppConfig;

import localization.Localization;

import kotlin.text.StringsKt;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;

import app.util.ContextUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VoucherDispatch extends Lambda implements Function1 {
	final String url;
	final Map<String, String> params;
	final VoucherService service;
	final Function2<Boolean, String, Unit> callback;

	VoucherDispatch(String url, Map<String, String> params, VoucherService service, Function2<? super Boolean, ? super String, Unit> callback) {
		super(1);
		this.url = url;
		this.params = params;
		this.service = service;
		this.callback = (Function2<Boolean, String, Unit>) callback;
	}

	public final void sendRequest(Object it) {
		Intrinsics.checkNotNullParameter(it, "it");
		Map request = StringsKt.equals(Localization.getString("profileType"),"OAUTH2",true) ? MapsKt.mapOf(
				TuplesKt.to(AppConfig.RequestKey.URL, this.url),
				TuplesKt.to(AppConfig.RequestKey.METHOD, "GET"),
				TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
				TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, JsonUtils.toJsonObject(this.params)),
				TuplesKt.to(AppConfig.RequestKey.REQUEST_HEADERS, it),
				TuplesKt.to(AppConfig.RequestKey.REQ_TAG, VoucherService.getServiceTag(this.service))) :  MapsKt.mapOf(
				TuplesKt.to(AppConfig.RequestKey.URL, this.url),
				TuplesKt.to(AppConfig.RequestKey.METHOD, "POST"),
				TuplesKt.to(AppConfig.RequestKey.TYPE, "JSON"),
				TuplesKt.to(AppConfig.RequestKey.JSON_PARAM, JsonUtils.toJsonObject(this.params)),
				TuplesKt.to(AppConfig.RequestKey.REQ_TAG, VoucherService.getServiceTag(this.service)));

		// When offline nothing is sent, so the callback gets false with an empty string and the
		// service's listener methods never see this attempt.
		if (ContextUtils.isNetworkConnected(VoucherService.getContext(this.service)))
			AppConfig.sendRequest(request, this.service);
		else
			this.callback.invoke(Boolean.FALSE, "");

	}

	@Override
	public Object invoke(Object it) {
		this.sendRequest(it);
		return Unit.INSTANCE;
	}
}
