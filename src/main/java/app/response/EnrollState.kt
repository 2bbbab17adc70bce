/*
 * State slice for the enrollment flow: state, city, config, user and security question data, plus
 * page and loading flags.
 */
package app.response

import app.enroll.CityItem
import app.enroll.ConfigData
import app.enroll.SecurityQuestions
import app.enroll.StateData
import app.model.UserData
import org.rekotlin.StateType

/**
 * Page numbering starts at 1, and every field except the two lists defaults to an empty value or
 * instance rather than null.
 */
data class EnrollState(
    val stateData: ArrayList<StateData>? = null,
    val cityData: ArrayList<CityItem>? = null,
    val configData: ConfigData = ConfigData(),
    val userData: UserData = UserData(),
    val currentPage: Int = 1,
    val isLoading: Boolean = false,
    val isInitialized: Boolean = false,
    val prefillData: String = "",
    val securityQuestions:SecurityQuestions = SecurityQuestions()
) : StateType
