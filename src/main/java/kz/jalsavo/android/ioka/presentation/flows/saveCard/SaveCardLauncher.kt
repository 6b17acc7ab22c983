package kz.jalsavo.android.ioka.presentation.flows.saveCard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the save-card screen is started with.
 */
@Parcelize
class SaveCardLauncher(val customerAccessToken: String) : Parcelable
