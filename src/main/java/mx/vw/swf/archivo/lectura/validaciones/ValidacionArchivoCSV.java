package mx.vw.swf.archivo.lectura.validaciones;

import java.util.ArrayList;
import java.util.List;

import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.InformacionColumna;

public class ValidacionArchivoCSV {

	private ValidacionArchivoCSV() {
	  
	}
	
	/**
	 * Regresa la lista de columnas importadas con las posiciones para su lectura.
	 */
	public static List<InformacionColumna> regresaListaInformacionColumnaParaLecturaPosicion(List<ColumnaObligatoriaVO> columnas) {
		List<InformacionColumna> columnasEncontradas = new ArrayList<>();
		for (ColumnaObligatoriaVO colObligatoria : columnas) {
			columnasEncontradas.add(new InformacionColumna(colObligatoria.getNombre(),
										colObligatoria.getPosicion().intValue(),
										colObligatoria.getTipo(),
										colObligatoria.getIdDB(),
										colObligatoria.getPatron(),
										colObligatoria.getPosicion()));
		}
		return columnasEncontradas;
	}

    /**
	 * Es el separador COMMA el valor para la lectura del archivo CSV?
	 */
	public static boolean isCommaElSeparadorParaLecturaCSV(InformacionArchivo informacionArchivo) {
		return ",".equalsIgnoreCase(informacionArchivo.getCaracterSeparador());
	}

}
