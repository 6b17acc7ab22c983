/*
 * Parses an HTML snippet into a map of three strings: the first link's href, the first link's
 * text, and the whole snippet rendered as plain text. Jsoup finds the link and HtmlCompat produces
 * the body text. initiateHTMLParse stores the link in a field before the two link helpers read it.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant

import androidx.core.text.HtmlCompat
import javax.inject.Inject
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class HTMLParserUseCase @Inject constructor() {

    var htmlDocElements: Document? = null
    var htmlElementLink: Element? = null

    fun initiateHTMLParse(html: String): HashMap<String, Any> {
        val htmlParseItems = HashMap<String, Any>()
        htmlDocElements = Jsoup.parse(html)
        // first() gives null when there is no anchor, which makes both link entries empty strings.
        htmlDocElements?.select("a")?.first().also { htmlElementLink = it }
        htmlParseItems[Constants.DATA_HTML_LINK] = initiateHTMLLinkParse()
        htmlParseItems[Constants.DATA_HTML_BODY_TEXT] = initiateHTMLBodyParse(html)
        htmlParseItems[Constants.DATA_HTML_LINK_TEXT] = initiateHTMLTextLinkParse()
        return htmlParseItems
    }

    private fun initiateHTMLLinkParse(): String {
        return if (htmlElementLink != null && htmlElementLink?.text() != null) {
            // An anchor without an href yields an empty attr value.
            htmlElementLink?.attr("href").toString()
        } else {
            ""
        }

    }

    private fun initiateHTMLTextLinkParse(): String {
        return if (htmlElementLink != null && htmlElementLink?.text() != null) {
            htmlElementLink?.text().toString()
        } else {
            ""
        }
    }

    private fun initiateHTMLBodyParse(html: String): String {
        return if (processHTML(html).isNotEmpty()){
            processHTML(html)
        }else{
            ""
        }
    }

    private fun processHTML(html:String): String {
        val processedHTML = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return processedHTML.toString()
    }

}
