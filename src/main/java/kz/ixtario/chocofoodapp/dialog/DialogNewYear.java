/*
 * Offers an opt-in for a New Year notification and remembers the answer in shared preferences.
 * Accepting starts NewYearNotificationService and stores "saved", and declining stores "not";
 * either way both buttons are hidden. When the view is built, checkNewYearNotification reads the
 * stored answer, keeping the buttons hidden once answered and restarting the service after
 * "saved". Back press and outside taps cannot close the dialog.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.service.NewYearNotificationService;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class DialogNewYear extends BaseDialog implements View.OnClickListener{
    public static String TAG = DialogNewYear.class.getName();
    Button mAcceptButton, mDenyButton;
    /**
     * Set in onAttach; the buttons get listeners only when it is non-null, which holds after
     * attachment.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static DialogNewYear newInstance() {
        Bundle bundle = new Bundle();
        DialogNewYear notifyDialog = new DialogNewYear();
        // Making the fragment non-cancelable here, and the dialog itself in dialogConfigure,
        // blocks both back press and outside taps.
        notifyDialog.setCancelable(false);
        notifyDialog.setArguments(bundle);
        return notifyDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Window features must be requested before the dialog gets its content, so this runs in
        // onCreateView, before the fragment places the layout in the dialog.
        dialogConfigure();
        mAcceptButton = (Button)mRootView.findViewById(R.id.dialog_new_year_accept);
        mDenyButton = (Button)mRootView.findViewById(R.id.dialog_new_year_deny);
        if(context != null) {
            mAcceptButton.setOnClickListener(this);
            mDenyButton.setOnClickListener(this);
        }
        checkNewYearNotification();
        return mRootView;
    }

    public void dialogConfigure() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_new_year;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.dialog_new_year_accept:
                // Both branches hide the buttons but leave the dialog open.
                prepareAlarmManager();
                break;
            case R.id.dialog_new_year_deny:
                SharedPrefsHelper.saveNewYearNotification("not");
                hideButtons();
                break;
        }
    }

//    if yes button pressed
    public void prepareAlarmManager() {
//        start service
        getActivity().startService(new Intent(getActivity(), NewYearNotificationService.class));

//        save accepted state
        SharedPrefsHelper.saveNewYearNotification("saved");
        hideButtons();
    }

    /**
     * GONE also frees the space the buttons took in the layout.
     */
    public void hideButtons() {
       mAcceptButton.setVisibility(View.GONE);
       mDenyButton.setVisibility(View.GONE);
    }

    public void checkNewYearNotification() {
        // Any stored answer, "saved" or "not", counts as already answered; the service is
        // restarted only after "saved" and while the notification has not been shown.
        if(SharedPrefsHelper.getNewYearNotification().length() > 0) {
            if("saved".equals(SharedPrefsHelper.getNewYearNotification())
                    && !SharedPrefsHelper.getNotificationShowed()) {
                // This runs every time the view is built while the notification is still pending,
                // so the service may be started more than once.
                getActivity().startService(new Intent(getActivity(), NewYearNotificationService.class));
            }
            hideButtons();
        }
    }
}
