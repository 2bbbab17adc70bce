package app.model;

import java.util.ArrayList;

/** The lengths that a booking reference may have, and the largest of them. */
public final class LengthSpec {
    private int value;
    private ArrayList<Integer> lengths;

    public LengthSpec(int value, ArrayList<Integer> lengths) {
        this.value = value;
        this.lengths = lengths;
    }

    public int count() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public ArrayList<Integer> lengths() {
        return lengths;
    }

    public void setLengths(ArrayList<Integer> lengths) {
        this.lengths = lengths;
    }
}
