// Opens a page of the started program in headless Chromium (BASE_URL, default http://localhost:8080).
const { chromium } = require('playwright-core');

const BASE_URL = process.env.BASE_URL || 'http://localhost:8080';

async function open(path) {
  const browser = await chromium.launch({
    executablePath: '/usr/bin/chromium',
    headless: true,
    args: ['--no-sandbox', '--disable-gpu', '--disable-background-networking',
      '--disable-component-update', '--disable-sync', '--no-first-run'],
  });
  const page = await browser.newPage({ acceptDownloads: true });
  await page.goto(BASE_URL + path);
  return { browser, page };
}

// The editor's helpers, shared by the tests of its pages.

// Menu item of a menu of the main menu bar.
async function menu(page, top, item) {
  await page.locator('.gwt-MenuBar-horizontal > table > tbody > tr > td', { hasText: new RegExp('^' + top + '$') }).click();
  await page.locator('.gwt-MenuBarPopup .gwt-MenuItem', { hasText: new RegExp('^' + item + '$') }).click();
}

// Text of the shown alert, which is then closed.
async function alertText(page) {
  const box = page.locator('.x-msg-box');
  const text = await box.locator('.x-msg-box-text').textContent();
  await box.getByRole('button', { name: 'OK' }).click();
  return text;
}

// The drawing zone of the shown tab.
const drawingZone = page => page.locator('[id$=-overlay]:visible').boundingBox();

// Mouse drag between two points of the drawing zone.
async function drag(page, x1, y1, x2, y2) {
  const zone = await drawingZone(page);
  await page.mouse.move(zone.x + x1, zone.y + y1);
  await page.mouse.down();
  await page.mouse.move(zone.x + x2, zone.y + y2, { steps: 8 });
  await page.mouse.up();
}

// Palette entry dropped at x, y of the drawing zone (the element's top left corner).
async function drop(page, entry, x, y) {
  const zone = await drawingZone(page);
  const box = await page.locator('.wd-palette-entry', { hasText: new RegExp('^' + entry + '$') }).boundingBox();
  await page.mouse.move(box.x + 10, box.y + 5);
  await page.mouse.down();
  await page.mouse.move(zone.x + x, zone.y + y, { steps: 8 });
  await page.mouse.up();
}

// A flow dropped at 700, 40, its begin dragged onto the node at (bx, by), its end onto the node at (ex, ey).
async function flow(page, entry, bx, by, ex, ey) {
  await drop(page, entry, 700, 40);
  await drag(page, 803, 143, bx, by);
  await drag(page, 705, 45, ex, ey);
}

module.exports = { open, BASE_URL, menu, alertText, drawingZone, drag, drop, flow };
