/*
 * Mutable holder for an area record with an id, a task name, a shape type and coordinates, all
 * kept as plain strings. It is created with no arguments, so every field is null until its setter
 * runs.
 */
package com.miberix.seyirmobile.model;

public class AreaList {
    private String _Id;
    private String _TaskName;
    private String _ShapeType;
    /**
     * Coordinates are stored as a single string and are neither parsed nor checked here, so their
     * format is whatever the caller stores.
     */
    private String _Coordinates;

    public String get_Id() {
        return _Id;
    }

    public void set_Id(String _Id) {
        this._Id = _Id;
    }

    public String get_TaskName() {
        return _TaskName;
    }

    public void set_TaskName(String _TaskName) {
        this._TaskName = _TaskName;
    }

    public String get_ShapeType() {
        return _ShapeType;
    }

    public void set_ShapeType(String _ShapeType) {
        this._ShapeType = _ShapeType;
    }

    public String get_Coordinates() {
        return _Coordinates;
    }

    public void set_Coordinates(String _Coordinates) {
        this._Coordinates = _Coordinates;
    }


}
