package melnenor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class MiCanvas extends Canvas {
  BifurcacionApplet parent;

  final int LATENCIA=100;
  final int NUM_PUNTOS=200;  // NUMERO DE PUNTOS X^{n+q} DIBUJADOS

  int wAncho, wAlto;         // ANCHO Y ALTO DEL CANVAS
  int cAlto, cAncho;         // ALTO Y ANCHO EN PIXELS DE LOS CARACTERES
  int orgX,orgY;             // ORIGEN DE COORDENADAS
  double escalaX,escalaY;

  double da;                 // INCREMENTO DE A
  double a=0.5, aIni=0.5, aFin=1.0;   // VALOR ACTUAL Y RANGO

  public MiCanvas(BifurcacionApplet p) {
    parent=p;
    setBackground(Color.white);
  }

  /**
   * The y labels get four digit widths on the left, and the x labels get a text line plus a tick
   * below the axis. The top text line is kept for the current A value.
   */
  void origenEscalas(Graphics g) {
    wAncho=getSize().width; wAlto=getSize().height;
    cAlto=g.getFontMetrics().getHeight();     // ALTO EN PIXELS DE LOS CARACTERES
    cAncho=g.getFontMetrics().stringWidth("0");  // ANCHO EN PIXELS DE UN "0"
    orgX=4*cAncho; orgY=wAlto-cAlto-cAncho;
    escalaY=(orgY-cAlto)/1.0;
    escalaX=(wAncho-orgX-2*cAncho)/(aFin-aIni);
  }

  /**
   * This uses the sizes from the last paint, so paint must have run first. The repaint clears any
   * plotted points, because paint draws only the axes.
   */
  void setNuevo(double ini, double fin) {
    aIni=ini; aFin=fin;
    escalaX=(wAncho-orgX-2*cAncho)/(aFin-aIni);
    // da is the step in A for one pixel column, the inverse of escalaX. With width 400 and a digit
    // width of 8, the plot is 352 px, so 0.5..1.0 gives da ≈ 0.00142.
    da=(aFin-aIni)/(wAncho-orgX-2*cAncho);
    a=aIni;
    repaint();
  }

  void dibujaEjes(Graphics g) {
    g.setColor(Color.black);
    g.drawLine(orgX,orgY,wAncho,orgY);
    g.drawLine(orgX,0,orgX,orgY);
    g.drawString("x",orgX+cAncho,cAlto);
    g.drawString("A",wAncho-cAncho,orgY);

    // GRADUACIONES EJE X
    int x1,y1,j;
    // i counts hundredths, with a labelled tick every 0.1 from the first hundredth at or after aIni,
    // small ticks every 0.01 up to aFin and a longer one at each 0.05.
    for (int i=(int)Math.ceil(aIni*100-1e-9); i<=Math.round(aFin*100); i+=10) {
      x1=orgX+(int)(escalaX*(i-aIni*100)/100);
      g.drawLine(x1,orgY,x1,orgY+cAncho);
      String texto=String.valueOf((double)i/100);
      g.drawString(texto,x1-g.getFontMetrics().stringWidth(texto)/2, orgY+cAncho+cAlto);

      // RAYITAS INTERMEDIAS EN EL EJE
      for (j=1; j<10 && i+j<=Math.round(aFin*100); j++) {
        x1=orgX+(int)(escalaX*(i+j-aIni*100)/100);
        g.drawLine(x1,orgY,x1,orgY+cAncho/2);
        if (j==5) g.drawLine(x1,orgY,x1,orgY+3*cAncho/4);
      }
    }

    // GRADUACIONES EJE Y
    for (int i=0; i<=10; i++) {
      y1=orgY-(int) (escalaY*i/10);
      g.drawLine(orgX,y1,orgX-cAncho,y1);
      String texto=String.valueOf((double)i/10);
      g.drawString(texto,orgX-cAncho-g.getFontMetrics().stringWidth(texto),y1+cAlto/4);
    }
   }

  void mover() {
    Graphics g=getGraphics();
    double x=Math.random();
    // The first 100 iterations are discarded so that only the settled values are plotted.
    for (int j=0; j<100; j++) {
      x=4*a*x*(1-x);
    }
    g.setColor(getBackground());
    // Clears the top-centre strip before writing the new A value, which is rounded to two
    // decimals.
    g.fillRect(wAncho/2-8*cAncho,0,16*cAncho,cAlto);
    g.setColor(Color.black);
    String texto=String.valueOf((double)(Math.round(a*100))/100);
    g.drawString(texto,wAncho/2-g.getFontMetrics().stringWidth(texto)/2,cAlto);
    g.setColor(Color.red);
    int x1=orgX+(int)((a-aIni)*escalaX);
    int y1;
    for (int j=0; j<NUM_PUNTOS; j++) {
      x=4*a*x*(1-x);
      y1=orgY-(int)(x*escalaY);
      g.fillRect(x1,y1,1,1);
    }
    a+=da;
    if (a>aFin) parent.hilo.putMsg(0);
    g.dispose();
  }

  public void paint(Graphics g) {
    origenEscalas(g);
    dibujaEjes(g);
  }


}
