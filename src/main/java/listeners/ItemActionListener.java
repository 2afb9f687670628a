package listeners;

/**
 * Told when a row of a list is clicked.
 */
public interface ItemActionListener {
    /**
     * position is the index of the clicked row in the list.
     */
    void onItemClick(int position);
}
