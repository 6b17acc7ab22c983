/*
 * Turns an incoming deep-link Uri into an activity launch. Only URIs with the scheme
 * "chocofoodapp" are passed to a composite adapter, which picks a handler by host and returns an
 * Intent. The adapter is built lazily with one handler per host, and two of those handlers also
 * read the saved user token to choose between screens. A null Uri, another scheme, an unknown host
 * or a handler returning null all end with nothing started.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.CompositeDeeplinkAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.CategoriesDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.ChatSupportDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.CollectionDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.OrderHistoryDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.OrderReviewDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.PromocodeDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.PromotionsDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.RestaurantDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.SearchDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.SignUpDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.StoryDeeplink
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.chocodeeplink.deeplinks.WebViewDeepLink

class DeeplinkMapper @Inject constructor(@ApplicationContext private val context: Context,private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase) {

    /**
     * Handlers are looked up with firstOrNull, so registration order decides which one wins if two
     * ever share a host; the hosts registered here are all distinct.
     */
    private val compositeDeeplinkAdapter by lazy {
        CompositeDeeplinkAdapter.Builder()
            .add(CategoriesDeeplink(context))
            .add(OrderHistoryDeeplink(context))
            .add(PromotionsDeeplink(context))
            .add(RestaurantDeeplink(context))
            .add(SearchDeeplink(context))
            .add(SignUpDeeplink(context))
            .add(WebViewDeepLink(context))
            .add(ChatSupportDeeplink(context,getSharedPreferenceUseCase))
            .add(PromocodeDeeplink(context,getSharedPreferenceUseCase))
            .add(OrderReviewDeeplink(context))
            .add(StoryDeeplink(context))
            .add(CollectionDeeplink(context))
            .build()
    }

    fun dispatchIntent(uri: Uri?) {
        uri?.let {
            // Lower-casing lets a scheme such as "ChocoFoodApp" match as well; any other scheme
            // yields a null intent, so no activity starts.
            val intent = when (it.scheme?.lowercase(Locale.getDefault())) {
                "chocofoodapp" -> compositeDeeplinkAdapter.processUri(uri)
                else -> null
            }
            intent?.let { deepLinkIntent ->
                deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(deepLinkIntent)
            }

        }
    }

}
