/*
 * Shows one tutorial step as a Lottie animation loaded from a URL, and tells the presenter once
 * that step has played to the end while on screen. onCreate injects the presenter and reads the
 * TutorialScreen from the arguments. onViewCreated attaches the presenter, loads the animation and
 * registers the fragment as its listener. Playback is attempted from onResume and from
 * setUserVisibleHint, and runs only when a screen is present, the page is marked visible and it
 * has not completed yet. onAnimationEnd either records completion and reports it, or rewinds if
 * the page was hidden meanwhile.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.TutorialScreen
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.TutorialFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.presenter.TutorialFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class TutorialFragment : Fragment(), TutorialFragmentContract.View, Animator.AnimatorListener {

    /**
     *
     *  MEMBERS
     *
     * */
    @Inject
    lateinit var presenter: TutorialFragmentPresenter

    ////// Various /////
    internal var rootView: View? = null
    internal var tutorialScreen: TutorialScreen? = null
    /**
     * Written only by setUserVisibleHint, so it stays false until a host calls that method; until
     * then initiateAnimation plays nothing.
     */
    internal var fragmentVisible = false
    /**
     * Becomes true only when the animation ends while visible; after that this instance never
     * replays, so the viewed request goes out at most once per instance.
     */
    internal var animationCompleted = false


    /**
     *
     *  INITIALIZATION
     *
     * */
    override fun initializeDependencies() {
        DaggerRepositoryComponent.builder()
            .databaseModule(DatabaseModule(context()))
            .repositoryModule(RepositoryModule())
            .build().inject(this@TutorialFragment)
    }

    override fun initializeArguments() {
        tutorialScreen = arguments?.getParcelable(Constants.BUNDLE_DATA_TUTORIAL_SCREENS)
    }

    /**
     *
     * INTERFACE
     *
     * */
    override fun displayProgress() {

    }

    override fun dismissProgress() {

    }

    override fun displayMessage(message: String) {
        DialogLauncher.show(
            activity as AppCompatActivity,
            DialogMessage(bodyText = message),
            DialogMessage.TAG
        )
    }

    override fun context(): Context {
        // Falls back to the application instance when the fragment has no context, so callers such
        // as DatabaseModule always receive a non-null Context.
        return context ?: AppController.instance
    }

    /**
     *
     *  LIFECYCLE
     *
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated calls presenter.attach, because reading an
        // unset lateinit presenter throws.
        initializeDependencies()
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_tutorial_animated_screen, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        initializeViews()
        initializeListeners()
    }

    override fun initializeToolbar() {
        activity?.let {
            val toolbar = it.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)
            toolbar?.let {
                toolbar.visibility = View.GONE
            }
        }
    }

    override fun initializeViews() {
        view!!.findViewById<LottieAnimationView>(R.id.lottie_fragment_tutorial_animated_screen_holder)?.enableMergePathsForKitKatAndAbove(true)
        // The animation JSON is fetched from the screen's animationUrl; arguments must have
        // carried a TutorialScreen, since the value is dereferenced with !!.
        view!!.findViewById<LottieAnimationView>(R.id.lottie_fragment_tutorial_animated_screen_holder)?.setAnimationFromUrl(tutorialScreen!!.animationUrl)
    }

    override fun initializeListeners() {
        view!!.findViewById<LottieAnimationView>(R.id.lottie_fragment_tutorial_animated_screen_holder)?.addAnimatorListener(this)
    }

    //////// VIEW PAGER CHANGES
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stored so that initiateAnimation and onAnimationEnd can tell whether this page is
        // currently shown.
        fragmentVisible = isVisibleToUser
        if (isVisibleToUser && isResumed && !this.userVisibleHint) return
        // Runs on every hint change; when the new hint is false, the visibility check inside
        // leaves the animation untouched.
        initiateAnimation()
    }


    ///////// TUTORIAL ANIMATIONS
    override fun initiateAnimation() {
        // Example: the page plays to the end while visible, so animationCompleted becomes true;
        // swiping back or resuming later then fails this check and nothing replays.
        if (tutorialScreen != null && fragmentVisible && !animationCompleted) {
            view!!.findViewById<LottieAnimationView>(R.id.lottie_fragment_tutorial_animated_screen_holder)?.playAnimation()
        }
    }

    override fun initiateStopAnimation() {
        // Rewinds the Lottie view to its first frame and resets any View-level Animation attached
        // to it, so the next play starts from the beginning.
        view!!.findViewById<LottieAnimationView>(R.id.lottie_fragment_tutorial_animated_screen_holder)?.progress = 0F
        view!!.findViewById<LottieAnimationView>(R.id.lottie_fragment_tutorial_animated_screen_holder)?.animation?.reset()
    }

    /**
     *
     *  LIFECYCLE
     *
     * */
    override fun onResume() {
        super.onResume()
        // Attached again on every resume because onStop hands control to presenter.onStop.
        presenter.attach(this)
        // Hides the host activity's centered toolbar each time this page resumes.
        initializeToolbar()
        initiateAnimation()

    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onAnimationEnd(animation: Animator) {
        if (fragmentVisible) {
            animationCompleted = true
            // Reports id 0 when no tutorialScreen is set.
            presenter.initiateRequestTutorialViewed(tutorialScreen?.id ?: 0)
        } else {
            // The page was hidden before playback finished: rewind without marking completion, so
            // the next visible initiateAnimation plays it from the start.
            initiateStopAnimation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }


}
