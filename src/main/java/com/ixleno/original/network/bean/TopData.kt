package com.ixleno.original.network.bean

import android.os.Bundle

/** A header entry: its name, icon and the screen it opens with its extras. */
data class TopData(val name: String, val iconRes: Int, val cls: Class<*>, val bundle: Bundle?)
