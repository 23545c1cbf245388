package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Esta clase define las distintas extensiones que se pueden ingresar en el Archivo de entrada
 */
public enum ExtensionCarga {
    /**
     * The ids are not unique: DBF, XLSX and PDF all use 4, so an id cannot identify a single
     * extension.
     */
    TXT(1,"txt"),
    CSV(2, "csv"),
    XLS(3,"xls"),
    DBF(4,"dbf"),
    XLSX(4,"xlsx"),
    PDF(4,"pdf");

    private final int id;
    private final String extension;

    ExtensionCarga(int id, String extension){
        this.id=id;
        this.extension = extension;
    }

    public int getId() {
        return id;
    }

    public String getExtension() {
        return extension;
    }
}
