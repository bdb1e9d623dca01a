/*
 * A reply carrying a status string and a list of sample movie texts; each text gives its title,
 * content, director, area, year and movie type as strings.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class MovieTextSampleResult {
    private String status;
    /**
     * May be null when absent, because nothing here defaults it to an empty list.
     */
    private List<ImgmovietextsDTO> imgmovietexts;

    public String getStatus() {
        return status;
    }

    public List<ImgmovietextsDTO> getImgmovietexts() {
        return imgmovietexts;
    }

    /**
     * One sample entry. Every field is a string, so year is text rather than a number and callers
     * must parse it themselves.
     */
    public static class ImgmovietextsDTO {
        private String title;
        private String content;
        private String director;
        private String area;
        private String year;
        private String movieType;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDirector() {
            return director;
        }

        public String getArea() {
            return area;
        }

        public String getYear() {
            return year;
        }

        public String getMovieType() {
            return movieType;
        }
    }
}
