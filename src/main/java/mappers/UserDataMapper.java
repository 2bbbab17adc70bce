package mappers;

import app.enroll.SecurityQuestions;
import app.model.UserData;
import kotlin.Pair;

/** Applies the enrolment form's changes to a copy of the form's details (FormReducer). */
public final class UserDataMapper {
    private UserDataMapper() {
    }

    /** [userData] (a copy) with every detail the form now shows, taken from [details]. */
    public static UserData applyUserDetails(UserData details, UserData userData) {
        UserData shown = details.deepCopy();
        userData.setFirstName(shown.getFirstName());
        userData.setMiddleName(shown.getMiddleName());
        userData.setLastName(shown.getLastName());
        userData.setTitle(shown.getTitle());
        userData.setSuffix(shown.getSuffix());
        userData.setGender(shown.getGender());
        userData.setNationality(shown.getNationality());
        userData.setBirthDate(shown.getBirthDate());
        userData.setSource(shown.getSource());
        userData.setAddresses(shown.getAddresses());
        userData.setPhones(shown.getPhones());
        userData.setEmails(shown.getEmails());
        userData.setSuffixes(shown.getSuffixes());
        return userData;
    }

    /** [userData] (a copy) with the one detail [field] (name, value) changed; an unknown name changes nothing. */
    public static UserData applyUserField(Pair<String, String> field, UserData userData) {
        String value = field.getSecond();
        switch (field.getFirst()) {
            case "firstName": userData.setFirstName(value); break;
            case "middleName": userData.setMiddleName(value); break;
            case "lastName": userData.setLastName(value); break;
            case "title": userData.setTitle(value); break;
            case "suffix": userData.setSuffix(value); break;
            case "gender": userData.setGender(value); break;
            case "nationality": userData.setNationality(value); break;
            case "birthDate": userData.setBirthDate(value); break;
            case "source": userData.setSource(value); break;
            default: break;
        }
        return userData;
    }

    /** The security question chosen at [index] of the fetched list. */
    public static SecurityQuestions applySecurityQuestions(int index, SecurityQuestions securityQuestions) {
        return securityQuestions.copy(index);
    }
}
