package com.example.unimpdemo.Bean;

/**
 * One point of a gesture drawing: its column x and row y in the 3 x 3 grid.
 */
public class GestureBean {

    private int x;
    private int y;

    public GestureBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GestureBean && ((GestureBean) o).x == x && ((GestureBean) o).y == y;
    }

    @Override
    public int hashCode() {
        return y * 3 + x;
    }

    @Override
    public String toString() {
        return String.valueOf(y * 3 + x);
    }
}
