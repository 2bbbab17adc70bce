package com.dalrotia.mirivex

/** The service a call belongs to, handed with the operation name to the client and its reply plugins. */
enum class ApiService {
    DAPI
}
