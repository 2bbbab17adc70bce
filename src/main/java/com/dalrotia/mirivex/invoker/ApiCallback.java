package com.dalrotia.mirivex.invoker;

import java.util.Map;

/** Receives the outcome of an asynchronous call: the reply read as T, or the failure. */
public interface ApiCallback<T> {
    void onSuccess(T result, int statusCode, Map<String, String> responseHeaders);

    void onFailure(ApiException e, int statusCode, Map<String, String> responseHeaders);
}
