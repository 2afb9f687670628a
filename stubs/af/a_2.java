// Stand-in for a library class (R8 name; source of an enum-keyed memo, library not identified).
package af;

public class a_2 {
}
