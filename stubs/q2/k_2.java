// Stand-in for Play Billing's BillingResult (R8 name), only the members this app calls.
package q2;

public class k_2 {
    public int a;
}
