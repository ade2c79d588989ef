/*
 * A Serializable chapter record of id, title and text that is passed between activities; the
 * two-argument constructor leaves id_chuong at 0.
 */
package dat.truyen.truyendaimacdao;

import java.io.Serializable;

public class chuong implements Serializable
{
public int id_chuong;
public String tenchuong;
public String noidung;
public chuong(String tenchuong,String noidung)
{
	this.tenchuong=tenchuong;
	this.noidung=noidung;
}
public chuong(int id_chuong,String tenchuong,String noidung)
{
	this.id_chuong=id_chuong;
	this.tenchuong=tenchuong;
	this.noidung=noidung;
}
}
