package com.sellefen.gwt.raphael.client.diagram.connector;

import com.sellefen.gwt.raphael.client.diagram.element.DiagramElement;

/**
 * Places the magnets of a connectable on the corners and side middles of its element, and finds
 * the closest magnets of two connectables.
 */
public class MagnetPositionHelper {

	private Connectable connectable1;
	private Connectable connectable2;

	public MagnetPositionHelper(Connectable connectable) {
		this.connectable1 = connectable;
	}

	public MagnetPositionHelper(Connectable connectable1, Connectable connectable2) {
		this.connectable1 = connectable1;
		this.connectable2 = connectable2;
	}

	/**
	 * Position of a magnet centred on the element's box at halves (0, 1 or 2) of its width and
	 * height.
	 */
	private Position getPosition(int halvesX, int halvesY) {
		DiagramElement element = connectable1.getConnectableElement();
		return new Position(element.getX() + element.getWidth() * halvesX / 2 - Magnet.SIZE / 2,
				element.getY() + element.getHeight() * halvesY / 2 - Magnet.SIZE / 2);
	}

	public Position getMagetTopLeftPosition() {
		return getPosition(0, 0);
	}

	public Position getMagetTopMiddlePosition() {
		return getPosition(1, 0);
	}

	public Position getMagetTopRightPosition() {
		return getPosition(2, 0);
	}

	public Position getMagetLeftMiddlePosition() {
		return getPosition(0, 1);
	}

	public Position getMagetBottomLeftPosition() {
		return getPosition(0, 2);
	}

	public Position getMagetBottomMiddlePosition() {
		return getPosition(1, 2);
	}

	public Position getMagetBottomRightPosition() {
		return getPosition(2, 2);
	}

	public Position getMagetRightMidlePosition() {
		return getPosition(2, 1);
	}

	/**
	 * The pair of magnets, one of each connectable, nearest to each other.
	 */
	public ClosestMagnets getClosestsMagnets() {
		ClosestMagnets result = new ClosestMagnets();
		long best = Long.MAX_VALUE;
		for (Magnet m1 : connectable1.getActualMagnets()) {
			for (Magnet m2 : connectable2.getActualMagnets()) {
				long dx = m1.getX() - m2.getX();
				long dy = m1.getY() - m2.getY();
				if (dx * dx + dy * dy < best) {
					best = dx * dx + dy * dy;
					result.connectable1Magnet = m1;
					result.connectable2Magnet = m2;
				}
			}
		}
		return result;
	}

	public static class Position {

		private int x;
		private int y;

		public Position(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}

	public static class ClosestMagnets {

		private Magnet connectable1Magnet;
		private Magnet connectable2Magnet;

		public Magnet getConnectable1Magnet() {
			return connectable1Magnet;
		}

		public Magnet getConnectable2Magnet() {
			return connectable2Magnet;
		}
	}
}
