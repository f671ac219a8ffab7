/*
 * Gson maps each JSON key to the field of the same name, so display and the step objects come
 * straight from the answer. A key with no matching field is skipped, and a step key missing from
 * the answer leaves that Step null, so check each getter's result.
 */
package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * An order's steps: display holds their keys in the order shown, and each key's Step says whether
 * it is the current one.
 */
public class FirstOrderBean {
    /**
     * Null when the answer has no display array; check before iterating.
     */
    private List<String> display;
    private Step one;
    private Step two;
    private Step three;
    private Step four;
    private Step five;
    private Step six;
    private Step seven;
    private Step eight;
    private Step nine;
    private Step ten;
    private Step eleven;
    private Step thirteen;

    public List<String> getDisplay() {
        return display;
    }

    public Step getOne() {
        return one;
    }

    public Step getTwo() {
        return two;
    }

    public Step getThree() {
        return three;
    }

    public Step getFour() {
        return four;
    }

    public Step getFive() {
        return five;
    }

    public Step getSix() {
        return six;
    }

    public Step getSeven() {
        return seven;
    }

    public Step getEight() {
        return eight;
    }

    public Step getNine() {
        return nine;
    }

    public Step getTen() {
        return ten;
    }

    public Step getEleven() {
        return eleven;
    }

    public Step getThirteen() {
        return thirteen;
    }

    /**
     * Gson leaves current at 0 when the step object omits it, so such a step reads as not current.
     */
    public static class Step {
        private int current;

        public int getCurrent() {
            return current;
        }
    }
}
