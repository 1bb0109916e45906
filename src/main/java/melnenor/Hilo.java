/*
 * Worker thread that moves the canvas as putMsg directs: 0 waits, 1 moves once and stops, 2 keeps
 * moving with a LATENCIA pause between moves.
 */
package melnenor;

class Hilo extends Thread {
  BifurcacionApplet parent;
  int msg=0;                 // 0: PARADO, 1: UN PASO, 2: EN MARCHA

  Hilo(BifurcacionApplet p) {
    parent=p;
  }

  synchronized void putMsg(int m) {
    msg=m;
    notify();
  }

  public void run() {
    try {
      while (true) {
        int m;
        synchronized (this) {
          while (msg==0) wait();
          m=msg;
          if (m==1) msg=0;   // UN PASO DEJA PARADO, SALVO OTRO MENSAJE LLEGADO ENTRETANTO
        }
        // The move runs outside the lock, so putMsg is never blocked by drawing.
        parent.canvas.mover();
        if (m==2) sleep(parent.canvas.LATENCIA);
      }
    }
    catch(InterruptedException e) {
    }
  }
}
