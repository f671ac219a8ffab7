/*
 * City implements Serializable, which lets it be put into Intent extras or Bundles.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class CityForm {
    public static class City implements Serializable {
        private String name;

        public City(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
