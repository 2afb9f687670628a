// Stand-in for iabtcf's FieldDefs, only the members this app calls.
package expr;

public interface Operand {
    int evaluate(Input input);
}
