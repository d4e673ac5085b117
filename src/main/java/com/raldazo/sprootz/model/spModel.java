package com.raldazo.sprootz.model;

/**
 * One id/name pair, as shown in spinners and pick lists.
 */
public class spModel {
    String id;
    String name;

    public spModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
