// Stand-in for OneSignal's OSInfluenceChannel (R8 name).
package ce;

public enum b_2 {
    IAM,
    NOTIFICATION
}
