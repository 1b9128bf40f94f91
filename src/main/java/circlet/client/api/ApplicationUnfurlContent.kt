/*
 * A sealed set of content shapes an application can return for an unfurl: message sections with a
 * style, a titled markdown block, inline markdown, or a titled image, so callers can match every
 * variant exhaustively.
 */
package circlet.client.api

import circlet.client.api.mc.ApiIcon
import circlet.client.api.mc.MessageOutline
import circlet.client.api.mc.MessageSectionElement
import circlet.client.api.mc.MessageStyle
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class ApplicationUnfurlContent {

    data class MC(
        val style: MessageStyle,
        val outline: MessageOutline?,
        val sections: List<MessageSectionElement>
    ) : ApplicationUnfurlContent()

    data class BlockMarkdown(
        val icon: ApiIcon?,
        val title: String,
        val markdown: String
    ) : ApplicationUnfurlContent()

    data class InlineMarkdown(
        val markdown: String
    ) : ApplicationUnfurlContent()

    /**
     * The image comes either from a URL or from an attachment referenced by id, depending on the
     * source variant.
     */
    data class Image(
        val icon: ApiIcon?,
        val title: String,
        val source: ApplicationUnfurlContentImageSource
    ) : ApplicationUnfurlContent()
}
