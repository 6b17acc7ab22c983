/*
 * Declares a plain dialog that shows the registration-approve layout and reports no fragment tag.
 */
package kz.ixtario.chocofoodapp.dialog;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;

public class RegistrationApproveDialog extends BaseDialog {
    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_registration_approve;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }
}
