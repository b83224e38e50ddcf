package strings;

import app.R;

/** Strings (R.string) of the privacy dialog and the agreement links; the URLs depend on the channel. */
public final class StringIds {
    public static final int policyContext = R.string.privacy_policy_context;
    public static final int privacyPolicyUrl = R.string.privacy_policy_url;
    public static final int privacyPolicyUrl10010 = R.string.privacy_policy_url_10010;
    public static final int privacyPolicyUrl10014 = R.string.privacy_policy_url_10014;
    public static final int userAgreementUrl = R.string.user_agreement_url;
    public static final int userAgreementUrl10010 = R.string.user_agreement_url_10010;
    public static final int userAgreementUrl10014 = R.string.user_agreement_url_10014;
}
