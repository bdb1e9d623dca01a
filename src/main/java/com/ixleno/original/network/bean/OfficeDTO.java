/*
 * Serializable record for one office document, with getters that derive URLs from coverurl. Both
 * getDownUrl and getPreviewList take coverurl, swap its "/cover.png" segment for another path, and
 * fall back to an empty string or empty list when coverurl is empty or an exception occurs.
 * getFileType reduces the extension to either "ppt" or "word".
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfficeDTO implements Serializable {

    private String id;
    private String resourceid;
    private String filename;
    private String filetype;
    private String filetitle;
    private String extension;
    private String prefilesize;
    private String pagesize;
    private String foldname;
    private String coverurl;
    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives, such as a string or a map.
     */
    private Object filedesc;
    private String fileize;
    private String cateid;
    private String catename;
    private String row_number;

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }

    public String getCoverurl() {
        return coverurl;
    }

    /**
     * Example: coverurl X/cover.png, filename report, extension docx gives X/report.docx. If
     * coverurl lacks "/cover.png", replace changes nothing and the cover URL itself is returned.
     */
    public String getDownUrl() {
        try {
            if (!StringUtil.isEmpty(coverurl)){
                return coverurl.replace("/cover.png", "/" + filename + "." + extension);
            }
        }catch (Exception e){
            // Reached only on an unexpected runtime error; the trace is printed and the method
            // falls through to the empty string.
            e.printStackTrace();
        }
        return "";
    }
    public String getExtension() {
        return extension;
    }

    /**
     * Any extension containing "ppt", such as ppt or pptx, gives "ppt"; every other value gives
     * "word". extension must be non-null here or the call throws NullPointerException.
     */
    public String getFileType(){
        if (extension.contains("ppt")) {
            return "ppt";
        }
        return "word";
    }
    public Object getFiledesc() {
        return filedesc;
    }

    public String getFileize() {
        return fileize;
    }

    public String getFilename() {
        return filename;
    }

    public String getFiletitle() {
        return filetitle;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getFoldname() {
        return foldname;
    }

    public String getId() {
        return id;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getPrefilesize() {
        return prefilesize;
    }

    public List<String> getPreviewList() {
        // 预览图与封面同目录下的 thumb/0.jpg, thumb/1.jpg ...
        List<String> previewList = new ArrayList<>();
        try {
            if (!StringUtil.isEmpty(coverurl)){
                String previewUrl = coverurl.replace("/cover.png","/thumb/");
                // prefilesize is parsed as the image count; a null or non-numeric value throws
                // NumberFormatException, which is caught below, so the list comes back empty.
                int imageCount = Integer.parseInt(prefilesize);
                // Example: prefilesize "3" yields thumb/0.jpg, thumb/1.jpg and thumb/2.jpg beside
                // the cover; zero or a negative count gives an empty list.
                for (int i=0; i<imageCount; i++) {
                    previewList.add(previewUrl + i + ".jpg");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return previewList;
    }

    public String getResourceid() {
        return resourceid;
    }

    public String getRow_number() {
        return row_number;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFiledesc(Object filedesc) {
        this.filedesc = filedesc;
    }

    public void setFileize(String fileize) {
        this.fileize = fileize;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFiletitle(String filetitle) {
        this.filetitle = filetitle;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setFoldname(String foldname) {
        this.foldname = foldname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setPrefilesize(String prefilesize) {
        this.prefilesize = prefilesize;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public void setRow_number(String row_number) {
        this.row_number = row_number;
    }
}
