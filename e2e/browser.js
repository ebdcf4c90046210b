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

module.exports = { open, BASE_URL };
