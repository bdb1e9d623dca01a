package com.ixleno.original.creativeVideo.ui.activity

internal object HttpToHttpsMapper : (String) -> CharSequence {
    override fun invoke(url: String): CharSequence {
        return if (url.startsWith("http://", ignoreCase = true)) {
            "https://" + url.substring("http://".length)
        } else {
            url
        }
    }
}
