package com.tm.objects

import java.io.Serializable

/**
 * The parsed data of one page, whether read from its cache file or from the network.
 */
class DataInfo(var data: Any? = null) : Serializable
