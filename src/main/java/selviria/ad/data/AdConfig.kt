package selviria.ad.data

/**
 * An ad position: preapply is how many ads to preload for it.
 */
data class AdConfig(
    val posid: String,
    val adtype: Int,
    val reportData: String? = null,
    val preapply: Int? = null
)
