/*
 * Builds the description of a comma-separated product file read by column, declaring three typed
 * columns whose idDB values match Producto's setters. It then runs LecturaCSV twice on the same
 * InformacionArchivo: first with a null target to get plain rows, then with a Producto instance so
 * each row comes back as a filled object. Each run prints the result object when isExitoso is true
 * and the error list otherwise.
 */
import java.util.ArrayList;
import java.util.List;

import mx.vw.swf.archivo.lectura.enums.FormaLectura;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.lectura.LecturaCSV;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

/**
 * Ejemplo: lee un CSV por COLUMNA con LecturaCSV, una vez como renglones y otra en objetos.
 */
public class EjemploLecturaCSV {

    /** Objeto destino: un setter por cada idDB de las columnas. */
    public static class Producto {
        private String nombre;
        private Integer cantidad;
        private Double precio;

        public void setNombre(String nombre) { this.nombre = nombre; }
        public void setCantidad(Integer cantidad) { this.cantidad = cantidad; }
        public void setPrecio(Double precio) { this.precio = precio; }

        @Override
        public String toString() {
            // Printing the list of objects relies on this method; without it println would show
            // only class names and hash codes.
            return "Producto [nombre=" + nombre + ", cantidad=" + cantidad + ", precio=" + precio + "]";
        }
    }

    public static void main(String[] args) throws Exception {
        List<ColumnaObligatoriaVO> columnas = new ArrayList<>();
        columnas.add(columna("NOMBRE", TipoDato.STRING, "nombre"));
        columnas.add(columna("CANTIDAD", TipoDato.INT, "cantidad"));
        columnas.add(columna("PRECIO", TipoDato.DOUBLE, "precio"));

        InformacionArchivo informacionArchivo = new InformacionArchivo();
        // A first command-line argument replaces the default path, which is relative and so
        // resolves against the working directory.
        informacionArchivo.setPathNombreArchivo(args.length > 0 ? args[0] : "examples/productos.csv");
        informacionArchivo.setCaracterSeparador(",");
        informacionArchivo.setFormaLectura(FormaLectura.COLUMNA);
        informacionArchivo.setColumnas(columnas);

        // A null target asks for rows of converted values instead of objects; the tests expect a
        // list of value lists in this case.
        ResultadoVO renglones = new LecturaCSV().getContenidoArchivo(informacionArchivo, null);
        System.out.println("Renglones: " + (renglones.isExitoso() ? renglones.getObjectResult() : renglones.getListaErrores()));

        // The same informacionArchivo is reused unchanged, so both reads see the same columns,
        // separator and reading form.
        ResultadoVO objetos = new LecturaCSV().getContenidoArchivo(informacionArchivo, new Producto());
        System.out.println("Objetos: " + (objetos.isExitoso() ? objetos.getObjectResult() : objetos.getListaErrores()));
    }

    private static ColumnaObligatoriaVO columna(String nombre, TipoDato tipo, String idDB) {
        ColumnaObligatoriaVO columna = new ColumnaObligatoriaVO(nombre, tipo);
        columna.setIdDB(idDB);
        return columna;
    }
}
