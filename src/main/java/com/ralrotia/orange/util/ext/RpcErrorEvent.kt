package com.ralrotia.orange.util.ext

class RpcErrorEvent(
    code: Int,
    errCode: Int
)
