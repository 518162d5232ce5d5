package com.pritezo.gifencoder.exception

/**
 * Thrown when a template cannot prepare its files, e.g. the workplace's temp dir is unusable.
 */
class TemplateException(cause: Throwable) : Exception(cause)
