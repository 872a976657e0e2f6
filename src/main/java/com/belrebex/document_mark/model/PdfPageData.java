/*
 * Plain holder, not serializable, for one rendered page: an image string, the total page count,
 * the target page and the document URL. The fields are set through the four-argument constructor,
 * or through setters after the empty one.
 */
package com.belrebex.document_mark.model;

public class PdfPageData {
    private String imgData;
    private int totalPage;
    private int targetPage;
    private String url;

    /**
     * Leaves both strings null and both counts 0 until the setters run.
     */
    public PdfPageData(){}

    public PdfPageData(String imgData, int totalPage, int targetPage, String url){
        this.imgData = imgData;
        this.totalPage = totalPage;
        this.targetPage = targetPage;
        this.url = url;
    }

    public String getImgData(){
        return imgData;
    }

    public int getTargetPage(){
        return targetPage;
    }

    public int getTotalPage(){
        return totalPage;
    }

    public String getUrl (){
        return url;
    }


    public void setImgData(String imgData){
        this.imgData = imgData;
    }

    public void setTargetPage(int targetPage){
        this.targetPage=targetPage;
    }

    public void setTotalPage(int totalPage){
        this.totalPage = totalPage;
    }

    public void setUrl(String url){
        this.url = url;
    }

}
