/*
 * Plain target bean for the reader tests. Each field has a getter and setter named after the idDB
 * values the tests declare (nombre, cantidad, importe, fecha, activo). The field types Integer,
 * Double, Date and Boolean are the types the tests expect for INT, DOUBLE, DATE and BOOL columns.
 */
package mx.vw.swf.archivo.lectura;

import java.util.Date;

/**
 * Objeto destino de las pruebas: un setter por idDB.
 */
public class Registro {
    private String nombre;
    private Integer cantidad;
    private Double importe;
    private Date fecha;
    private Boolean activo;

    public String getNombre() { return nombre; }
    public void setNombre(String nombre) { this.nombre = nombre; }
    public Integer getCantidad() { return cantidad; }
    public void setCantidad(Integer cantidad) { this.cantidad = cantidad; }
    public Double getImporte() { return importe; }
    public void setImporte(Double importe) { this.importe = importe; }
    public Date getFecha() { return fecha; }
    public void setFecha(Date fecha) { this.fecha = fecha; }
    public Boolean getActivo() { return activo; }
    public void setActivo(Boolean activo) { this.activo = activo; }
}
