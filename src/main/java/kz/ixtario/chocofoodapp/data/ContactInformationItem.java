/*
 * Holds three contact strings in a mutable bean. Each one is null until its setter runs, and no
 * format is checked, so a phone number or e-mail address reaches its getter exactly as it was set.
 */
package kz.ixtario.chocofoodapp.data;

/**
 * The service's contacts: phone, consulting phone and e-mail.
 */
public class ContactInformationItem {
    private String phone;
    private String consultingPhone;
    private String email;

    public ContactInformationItem() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConsultingPhone() {
        return consultingPhone;
    }

    public void setConsultingPhone(String consultingPhone) {
        this.consultingPhone = consultingPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
