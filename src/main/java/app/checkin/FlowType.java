/*
 * Names the three flows: boarding passes, check-in and EBT registration.
 */
package app.checkin;

public enum FlowType {
   BOARDING_PASSES_FLOW,
   CHECK_IN_FLOW,
   REGISTER_EBT_FLOW
}
