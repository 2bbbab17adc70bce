package com.dalrotia.mirivex.invoker

/** Upload-progress listener slot of the call builders; the API classes always pass null, so nothing is reported. */
interface ProgressRequestListener
