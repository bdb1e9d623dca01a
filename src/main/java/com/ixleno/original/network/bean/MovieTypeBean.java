/*
 * List item for a movie type, carrying an id, a display string, a separate value named
 * movieTypeSend and a selected flag that starts false.
 */
package com.ixleno.original.network.bean;

public class MovieTypeBean {
    private int id;
    private String movieType;
    private String movieTypeSend;
    private boolean selected = false;

    public MovieTypeBean() {
    }

    /**
     * Argument order differs from the field order: id comes last.
     */
    public MovieTypeBean(String movieType, String movieTypeSend, int id) {
        this.id = id;
        this.movieType = movieType;
        this.movieTypeSend = movieTypeSend;
    }

    /**
     * Leaves movieTypeSend null; use the three-argument constructor or setMovieTypeSend when it is
     * needed.
     */
    public MovieTypeBean(String movieType, int id) {
        this.id = id;
        this.movieType = movieType;
    }

    public int getId() {
        return id;
    }

    public String getMovieType() {
        return movieType;
    }

    public String getMovieTypeSend() {
        return movieTypeSend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public void setMovieTypeSend(String movieTypeSend) {
        this.movieTypeSend = movieTypeSend;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
