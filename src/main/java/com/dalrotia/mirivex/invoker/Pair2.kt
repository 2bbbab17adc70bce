package com.dalrotia.mirivex.invoker

/** One query parameter: its name and its value as sent. */
class Pair2(val name: String, val value: String)
