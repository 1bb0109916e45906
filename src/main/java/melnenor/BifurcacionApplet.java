/*
 * Runs an applet that plots the logistic map's bifurcation diagram, where A ranges over values
 * typed into two fields and three buttons control a Hilo worker. init reads the HTML WIDTH and
 * HEIGHT parameters, builds the Hilo and the MiCanvas, wires the listeners and calls hilo.start().
 * The handlers talk to the worker only through putMsg: Start sends 2, Step sends 1, and Pause
 * alternates between 0 and 2. The canvas also sends 0 once A passes the upper end of the range.
 */
package melnenor;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;

public class BifurcacionApplet extends Applet {
  Panel Panel1 = new Panel();
  Panel Panel2 = new Panel();
  Panel Panel3 = new Panel();
  Panel Panel5 = new Panel();
  Button btnPausa = new Button();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  Button btnEmpieza = new Button();
  BorderLayout borderLayout5 = new BorderLayout();
  MiCanvas canvas;
  Hilo hilo;
  TextField textInicial = new TextField();
  Label label5 = new Label();
  TextField textFinal = new TextField();
  FlowLayout flowLayout3 = new FlowLayout();
  Label label1 = new Label();
  Button btnPaso = new Button();

  //Construir el Applet
  public BifurcacionApplet() {
  }
  //Inicializado Applet
  public void init() {
    try {
      jbInit();
    }
    catch(Exception e) {
      // Any failure, such as a missing or non-numeric WIDTH or HEIGHT, is only printed, so the
      // applet stays partly built.
      e.printStackTrace();
    }
  }
  //Inicializar el componente
  private void jbInit() throws Exception {
    // CONFIGURA LA APLICACION SEGUN EL TAMAÑO ESTABLECIDO EN EL HTML
    int ancho = Integer.parseInt(getParameter("WIDTH"));
    // getParameter gives null for an absent parameter, and parseInt then throws into init's catch.
    int alto = Integer.parseInt(getParameter("HEIGHT"));
    setSize(new Dimension(ancho, alto));

    hilo = new Hilo(this);
    canvas = new MiCanvas(this);

    // BARRA INFERIOR
    Panel1.setBackground(Color.lightGray);
    Panel1.setLayout(borderLayout5);
    Panel3.setLayout(borderLayout2);
    Panel2.setLayout(flowLayout3);
    Panel5.setLayout(flowLayout2);

    // VALIDACION: SOLO PERMITE REALES EN JCAMPOS DE TEXTO
    ValidaDouble valDouble = new ValidaDouble();
    // One validator instance serves both fields.
    textInicial.addFocusListener(valDouble);
    textFinal.addFocusListener(valDouble);

    Accion accion = new Accion(this);
    btnEmpieza.addActionListener(accion);
    btnPaso.addActionListener(accion);
    btnPausa.addActionListener(accion);

    btnPausa.setLabel("  Pausa  ");
    btnPaso.setLabel("Paso");

    flowLayout2.setHgap(10);
    flowLayout2.setVgap(1);
    btnEmpieza.setLabel("Empieza");
    textInicial.setText("0.5");
    textInicial.setColumns(3);
    label5.setText("hasta");
    textFinal.setText("1.0");
    textFinal.setColumns(3);
    label1.setText("A desde");
    //Establecer diseño borderLayout en el marco
    this.setLayout(borderLayout4);
    this.add(Panel1, BorderLayout.SOUTH);
    this.add(canvas, BorderLayout.CENTER);
    Panel1.add(Panel2, BorderLayout.WEST);
    Panel2.add(label1, null);
    Panel2.add(textInicial, null);
    Panel2.add(label5, null);
    Panel2.add(textFinal, null);
    Panel1.add(Panel3, BorderLayout.EAST);
    Panel3.add(Panel5, BorderLayout.SOUTH);
    Panel5.add(btnEmpieza, null);
    Panel5.add(btnPausa, null);
    Panel5.add(btnPaso, null);
    // Pause and Step stay disabled until Start is first pressed.
    btnPausa.setEnabled(false);
    btnPaso.setEnabled(false);
    // The worker starts before any range is entered, so the canvas keeps its default range of 0.5
    // to 1.0 until Start is used.
    hilo.start();
  }

  /**
   * True means the button reads Pausa, so the next press sends 0.
   */
  boolean bPausa=true;
  void btnEmpieza_actionPerformed(ActionEvent e) {
    btnPausa.setEnabled(true);
    btnPaso.setEnabled(true);
    btnPausa.setLabel("  Pausa  ");
    bPausa=true;
    double ini=Double.valueOf(textInicial.getText()).doubleValue();
    double fin=Double.valueOf(textFinal.getText()).doubleValue();
    // ini must lie in [0,1) and fin in (ini,1]; for example, 0.5 to 1.0 passes, while 0.8 to 0.8
    // refocuses and selects the final field.
    if ((ini<0) || (ini>=1.0)) {
			textInicial.requestFocus(); textInicial.selectAll(); return;
		}
    if ((fin<=ini) || (fin>1.0)) {
			textFinal.requestFocus(); textFinal.selectAll(); return;
    }
    canvas.setNuevo(ini,fin);
    // Sent after setNuevo, so plotting resumes from the new aIni.
    hilo.putMsg(2);
  }

  void btnPaso_actionPerformed(ActionEvent e) {
    hilo.putMsg(1);
    // After a step the button reads Continua, so pressing it next sends 2.
    btnPausa.setLabel("Continua");
    bPausa=false;
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  void btnPausa_actionPerformed(ActionEvent e) {
    // The first press sends 0 and shows the normal cursor; the next press sends 2, restores the
    // Pausa label and shows the wait cursor.
    if (bPausa) {
      hilo.putMsg(0);
      btnPausa.setLabel("Continua");
      bPausa=false;
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    else {
      btnPausa.setLabel("  Pausa  ");
      hilo.putMsg(2);
      bPausa=true;
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
  }

  //Obtener informaciOn acerca del Applet
  public String getAppletInfo() {
    return "(C) Jorge Ruiz Soto. Instituto Ejemplo";
  }
}
