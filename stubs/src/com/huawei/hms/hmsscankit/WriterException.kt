// A stand-in for Huawei Scan Kit's WriterException: building a code bitmap failed.
package com.huawei.hms.hmsscankit

class WriterException(message: String?, cause: Throwable? = null) : Exception(message, cause)
