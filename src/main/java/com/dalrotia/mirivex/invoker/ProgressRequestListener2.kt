package com.dalrotia.mirivex.invoker

/** Download-progress listener slot of the call builders; the API classes always pass null, so nothing is reported. */
interface ProgressRequestListener2
